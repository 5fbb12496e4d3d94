// Stand-in for the consent SDK's form component builder (an obfuscated name): g holds the form dependencies, h the form config.
package com.google.android.gms.internal.ads;

public class hn0 {
    public Object g;
    public Object h;
}
