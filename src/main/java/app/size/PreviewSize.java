/*
 * Mutable width and height pair; fields are public so the camera device can fill a chosen size in
 * place.
 */
package app.size;

public class PreviewSize {
  public int width;
  public int height;

  public PreviewSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return "Size{width=" + width + ", height=" + height + '}';
  }
}
