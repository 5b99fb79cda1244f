/*
 * Holds one shared set of options made on first request; each property is read when that instance
 * is made, so later changes to the properties are not seen.
 */
package apple.awt;

/**
 * The toolkit's options, read once from system properties.
 */
final class RuntimeOptions {
    private static RuntimeOptions sCurrentOptions;

    /**
     * 30 when the property is absent or not a number.
     */
    final int LazyFlushingFPS = Integer.getInteger("apple.awt.lazyFlushingFPS", 30);
    final boolean PreloadBuiltInJavaFonts = Boolean.getBoolean("apple.awt.preloadBuiltInJavaFonts");
    final boolean FakeFullScreen = Boolean.getBoolean("apple.awt.fakeFullScreen");

    static synchronized RuntimeOptions getCurrentOptions() {
        if (sCurrentOptions == null) {
            sCurrentOptions = new RuntimeOptions();
        }
        return sCurrentOptions;
    }
}
