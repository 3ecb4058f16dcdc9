// Stand-in for the PictureSelector picker screen. It hands the choice to the system: the camera
// (whose returned picture is saved as a JPEG in the camera output folder) or the gallery (each
// picked image copied to a file, up to the maximum), compresses the files when asked, and
// returns them as LocalMedia. Too few pictures, or a cancel, returns RESULT_CANCELED.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String CAMERA = "camera";
    static final String MODE = "mode";
    static final String MAX = "max";
    static final String MIN = "min";
    static final String COMPRESS = "compress";
    static final String COMPRESS_DIR = "compressDir";
    static final String OUTPUT_DIR = "outputDir";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            // Without EXTRA_OUTPUT the camera app returns only a small preview bitmap in the
            // "data" extra, so the JPEG saved below is that thumbnail, not the full-size photo the
            // library's own camera flow writes to a file.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MODE, PictureConfig.SINGLE) == PictureConfig.MULTIPLE);
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                collect(data, picked);
            } catch (IOException e) {
                picked.clear();
            }
        }
        if (picked.isEmpty() || picked.size() < getIntent().getIntExtra(MIN, 1)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }

    private File folder(String key) {
        String dir = getIntent().getStringExtra(key);
        File folder = TextUtils.isEmpty(dir) ? getCacheDir() : new File(dir);
        folder.mkdirs();
        return folder;
    }

    private void collect(Intent data, ArrayList<LocalMedia> picked) throws IOException {
        File outputDir = folder(OUTPUT_DIR);
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null) {
                File file = new File(outputDir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                picked.add(media(file.getAbsolutePath(), file));
            }
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(MAX, Integer.MAX_VALUE);
        // Picks beyond max are dropped here without notice, whereas the library's own grid stops
        // the user from choosing more than max.
        for (int i = 0; i < uris.size() && picked.size() < max; i++) {
            File file = new File(outputDir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            picked.add(media(uris.get(i).toString(), file));
        }
    }

    /** The picture, with a compressed JPEG copy when compression is on and the file decodes. */
    private LocalMedia media(String path, File file) throws IOException {
        String compressPath = null;
        if (getIntent().getBooleanExtra(COMPRESS, false)) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                File compressed = new File(folder(COMPRESS_DIR), "CMP_" + file.getName());
                try (OutputStream out = new FileOutputStream(compressed)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                compressPath = compressed.getAbsolutePath();
            }
        }
        return new LocalMedia(path, file.getAbsolutePath(), compressPath);
    }
}
