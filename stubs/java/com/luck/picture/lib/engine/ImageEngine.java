// Stand-in for the PictureSelector ImageEngine: the image loader handed to the picker. The
// picker here uses the system's camera and gallery, which load their own thumbnails, so it asks
// the engine for nothing.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
