/*
 * Empty interface; SlideFragment hands an anonymous instance to its zoomable image view.
 */
package app.config;

public interface ZoomListener {
}
