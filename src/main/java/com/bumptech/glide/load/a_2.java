package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;

import stream.ColorTarget;

import util.ByteBuffers;

/**
 * Each method runs the given parsers in list order and returns the first answer that is not the
 * "unknown" result.
 */
public final class a_2 {
    public static int a(BufferPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Every parser must start reading from the same position, so the stream needs mark and
        // reset. A stream without mark support is wrapped, with buffers taken from the pool.
        if (!inputStream.markSupported()) {
            inputStream = new ColorTarget(inputStream, bufferPool);
        }
        // If a parser reads more than 5242880 bytes past the mark, reset() may fail with an
        // IOException.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, bufferPool);
            } finally {
                // The reset runs in finally, so even a parser that throws leaves the stream back
                // at the mark. The next parser, or the caller, then starts from the beginning.
                inputStream.reset();
            }
            // A result of -1 means this parser could not tell the orientation, so the loop moves
            // on. If the list is empty, the method returns -1.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(byteBuffer);
            } finally {
                // Rewinding in finally puts the buffer back at position zero before the next
                // parser reads it.
                ByteBuffers.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(BufferPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new ColorTarget(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
