// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): no crop frame; it decodes the source, writes it
// to the destination file in the requested format and quality and returns RESULT_OK with the destination Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_SOURCE);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        String format = intent.getStringExtra(UCrop.EXTRA_FORMAT);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // An undecodable picture leaves the default RESULT_CANCELED, where real uCrop returns
            // RESULT_ERROR.
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(output.getPath())) {
                    bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                            intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
