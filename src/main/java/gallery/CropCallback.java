package gallery;

/**
 * Marks the screen that GalleryHelper hands the picked image to.
 */
public interface CropCallback {
}
