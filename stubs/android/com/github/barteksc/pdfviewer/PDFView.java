// Stand-in for the unavailable PDF viewer: reads the PDF asset, keeps its bytes and shows only its page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private byte[] mBytes;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {

        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * Reads the asset on the calling thread and only shows a page count, where the library
         * decodes the PDF in the background and draws its pages.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                mBytes = out.toByteArray();
            } catch (IOException e) {
                Log.e("PDFView", "cannot read " + assetName, e);
                return;
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(new String(mBytes, StandardCharsets.ISO_8859_1));
            while (matcher.find()) {
                pages++;
            }
            setText(pages + (pages == 1 ? " page" : " pages"));
        }
    }
}
