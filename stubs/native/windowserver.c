/*
 * Stand-in for the native side of the toolkit: the JNI entry point of every native method of
 * src/main/java, each one forwarding its call to a static method of the window system stand-in
 * (stubs/java/windowserver, patched into java.desktop beside the toolkit), named as the native
 * method without its leading underscore and taking the calling object first. The library is
 * loaded as an agent (-agentpath), where the JVM also looks for the natives of boot classes.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved)
{
    return JNI_OK;
}

#define STAND_IN(cls, name, sig) \
    jclass c = (*env)->FindClass(env, "windowserver/" cls); \
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig)
#define CALL(Type, ...) (*env)->CallStatic##Type##Method(env, c, m, ##__VA_ARGS__)

/* apple.awt.CGlobalCursorManager */
JNIEXPORT void JNICALL Java_apple_awt_CGlobalCursorManager__1setCursor(JNIEnv *env, jclass cls, jobject a0)
    { STAND_IN("WindowServer", "setCursor", "(Ljava/awt/Cursor;)V"); CALL(Void, a0); }
JNIEXPORT jobject JNICALL Java_apple_awt_CGlobalCursorManager__1getCursorPosition(JNIEnv *env, jclass cls)
    { STAND_IN("WindowServer", "getCursorPosition", "()Ljava/awt/Point;"); return CALL(Object); }
JNIEXPORT jobject JNICALL Java_apple_awt_CGlobalCursorManager__1findHeavyweightUnderCursor(JNIEnv *env, jclass cls)
    { STAND_IN("WindowServer", "findHeavyweightUnderCursor", "()Ljava/awt/Component;"); return CALL(Object); }

/* apple.awt.CGraphicsConfig */
JNIEXPORT jobject JNICALL Java_apple_awt_CGraphicsConfig__1getBounds(JNIEnv *env, jclass cls, jint a0)
    { STAND_IN("WindowServer", "getBounds", "(I)Ljava/awt/Rectangle;"); return CALL(Object, a0); }

/* apple.awt.CGraphicsDevice */
JNIEXPORT void JNICALL Java_apple_awt_CGraphicsDevice_enterFullScreen(JNIEnv *env, jobject self, jobject a0)
    { STAND_IN("WindowServer", "enterFullScreen", "(Ljava/lang/Object;Lsun/java2d/SurfaceData;)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CGraphicsDevice_exitFullScreen(JNIEnv *env, jobject self, jobject a0)
    { STAND_IN("WindowServer", "exitFullScreen", "(Ljava/lang/Object;Lsun/java2d/SurfaceData;)V"); CALL(Void, self, a0); }
JNIEXPORT jboolean JNICALL Java_apple_awt_CGraphicsDevice__1setDisplayMode(JNIEnv *env, jobject self, jobject a0)
    { STAND_IN("WindowServer", "setDisplayMode", "(Ljava/lang/Object;Ljava/awt/DisplayMode;)Z"); return CALL(Boolean, self, a0); }
JNIEXPORT jobject JNICALL Java_apple_awt_CGraphicsDevice_getDisplayMode(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getDisplayMode", "(Ljava/lang/Object;)Ljava/awt/DisplayMode;"); return CALL(Object, self); }
JNIEXPORT jobject JNICALL Java_apple_awt_CGraphicsDevice_getDisplayModes(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getDisplayModes", "(Ljava/lang/Object;)[Ljava/awt/DisplayMode;"); return CALL(Object, self); }
JNIEXPORT jlong JNICALL Java_apple_awt_CGraphicsDevice_getNSScreen(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getNSScreen", "(Ljava/lang/Object;)J"); return CALL(Long, self); }
JNIEXPORT jint JNICALL Java_apple_awt_CGraphicsDevice_getScreenResolution(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getScreenResolution", "(Ljava/lang/Object;)I"); return CALL(Int, self); }
JNIEXPORT jobject JNICALL Java_apple_awt_CGraphicsDevice_getScreenInsets(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getScreenInsets", "(Ljava/lang/Object;)Ljava/awt/Insets;"); return CALL(Object, self); }

/* apple.awt.CGraphicsEnvironment */
JNIEXPORT jint JNICALL Java_apple_awt_CGraphicsEnvironment_getNumScreens(JNIEnv *env, jobject self)
    { STAND_IN("WindowServer", "getNumScreens", "(Ljava/lang/Object;)I"); return CALL(Int, self); }
JNIEXPORT void JNICALL Java_apple_awt_CGraphicsEnvironment_loadNativeDirFonts(JNIEnv *env, jobject self, jobject a0)
    { STAND_IN("Fonts", "loadNativeDirFonts", "(Ljava/lang/Object;Ljava/lang/String;)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CGraphicsEnvironment_loadNativeFonts(JNIEnv *env, jobject self)
    { STAND_IN("Fonts", "loadNativeFonts", "(Ljava/lang/Object;)V"); CALL(Void, self); }

/* apple.awt.CImage */
JNIEXPORT void JNICALL Java_apple_awt_CImage__1release(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Images", "release", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CImage_width(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Images", "width", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CImage_height(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Images", "height", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jlong JNICALL Java_apple_awt_CImage_icon(JNIEnv *env, jobject self, jobject a0)
    { STAND_IN("Images", "icon", "(Ljava/lang/Object;Ljava/lang/String;)J"); return CALL(Long, self, a0); }
JNIEXPORT jlong JNICALL Java_apple_awt_CImage_imageFromIconSelector(JNIEnv *env, jobject self, jint a0)
    { STAND_IN("Images", "imageFromIconSelector", "(Ljava/lang/Object;I)J"); return CALL(Long, self, a0); }

/* apple.awt.CLabel */
JNIEXPORT jlong JNICALL Java_apple_awt_CLabel_createNativeLabel(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jint a14)
    { STAND_IN("Views", "createNativeLabel", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;I)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14); }
JNIEXPORT void JNICALL Java_apple_awt_CLabel__1setAlignment(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "setAlignment", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CLabel__1setText(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setText", "(Ljava/lang/Object;JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CLabel__1getMinimumSize(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getMinimumSize", "(Ljava/lang/Object;J)Ljava/awt/Dimension;"); return CALL(Object, self, a0); }

/* apple.awt.CList */
JNIEXPORT jlong JNICALL Java_apple_awt_CList_createNativeList(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12)
    { STAND_IN("Views", "createNativeList", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12); }
JNIEXPORT jobject JNICALL Java_apple_awt_CList__1getSelectedIndexes(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getSelectedIndexes", "(Ljava/lang/Object;J)[I"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1add(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2)
    { STAND_IN("Views", "add", "(Ljava/lang/Object;JLjava/lang/String;I)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1delItems(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "delItems", "(Ljava/lang/Object;JII)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1removeAll(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "removeAll", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1select(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "select", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1deselect(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "deselect", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1makeVisible(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "makeVisible", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CList__1setMultipleMode(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setMultipleMode", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CList__1getPreferredSize(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "getPreferredSize", "(Ljava/lang/Object;JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CList__1getMinimumSize(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "getMinimumSize", "(Ljava/lang/Object;JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }

/* apple.awt.CPeerSurfaceData */
JNIEXPORT jobject JNICALL Java_apple_awt_CPeerSurfaceData__1getBackingImage(JNIEnv *env, jclass cls, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "getBackingImage", "(JII)Ljava/awt/image/BufferedImage;"); return CALL(Object, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CPeerSurfaceData__1setNeedsDisplay(JNIEnv *env, jclass cls, jlong a0)
    { STAND_IN("Views", "setNeedsDisplay", "(J)V"); CALL(Void, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CPeerSurfaceData__1canDrawDuringLiveResize(JNIEnv *env, jclass cls, jlong a0, jboolean a1)
    { STAND_IN("Views", "canDrawDuringLiveResize", "(JZ)V"); CALL(Void, a0, a1); }

/* apple.awt.CPrinterJob */
JNIEXPORT jlong JNICALL Java_apple_awt_CPrinterJob__1beginPage(JNIEnv *env, jclass cls, jint a0, jint a1)
    { STAND_IN("Printer", "beginPage", "(II)J"); return CALL(Long, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CPrinterJob__1endPage(JNIEnv *env, jclass cls, jlong a0, jboolean a1)
    { STAND_IN("Printer", "endPage", "(JZ)V"); CALL(Void, a0, a1); }

/* apple.awt.CPrinterJobDialog */
JNIEXPORT jboolean JNICALL Java_apple_awt_CPrinterJobDialog_showDialog(JNIEnv *env, jobject self)
    { STAND_IN("Printer", "showDialog", "(Ljava/lang/Object;)Z"); return CALL(Boolean, self); }

/* apple.awt.CPrinterPageDialog */
JNIEXPORT jboolean JNICALL Java_apple_awt_CPrinterPageDialog_showDialog(JNIEnv *env, jobject self)
    { STAND_IN("Printer", "showDialog", "(Ljava/lang/Object;)Z"); return CALL(Boolean, self); }

/* apple.awt.CPrinterSurfaceData */
JNIEXPORT jobject JNICALL Java_apple_awt_CPrinterSurfaceData__1getPage(JNIEnv *env, jclass cls, jlong a0)
    { STAND_IN("Printer", "getPage", "(J)Ljava/awt/image/BufferedImage;"); return CALL(Object, a0); }

/* apple.awt.CScrollPane */
JNIEXPORT jlong JNICALL Java_apple_awt_CScrollPane_createNativeScrollPane(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jint a13, jint a14, jint a15)
    { STAND_IN("Views", "createNativeScrollPane", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;III)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15); }
JNIEXPORT jint JNICALL Java_apple_awt_CScrollPane__1getHScrollbarHeight(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getHScrollbarHeight", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CScrollPane__1getVScrollbarWidth(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getVScrollbarWidth", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollPane__1setScrollPosition(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "setScrollPosition", "(Ljava/lang/Object;JII)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollPane__1childResized(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "childResized", "(Ljava/lang/Object;JII)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollPane__1setUnitIncrement(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2)
    { STAND_IN("Views", "setUnitIncrement", "(Ljava/lang/Object;JLjava/awt/Adjustable;I)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollPane__1setValue(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2)
    { STAND_IN("Views", "setValue", "(Ljava/lang/Object;JLjava/awt/Adjustable;I)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT jobject JNICALL Java_apple_awt_CScrollPane__1getInsets(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getInsets", "(Ljava/lang/Object;J)Ljava/awt/Insets;"); return CALL(Object, self, a0); }

/* apple.awt.CScrollbar */
JNIEXPORT jlong JNICALL Java_apple_awt_CScrollbar_createNativeScrollbar(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jboolean a8, jobject a9, jboolean a10, jobject a11, jboolean a12, jint a13, jint a14, jint a15, jint a16, jint a17, jint a18)
    { STAND_IN("Views", "createNativeScrollbar", "(Ljava/lang/Object;JIIIIZZLjava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;ZIIIIII)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18); }
JNIEXPORT jobject JNICALL Java_apple_awt_CScrollbar__1getMinimumSize(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getMinimumSize", "(Ljava/lang/Object;J)Ljava/awt/Dimension;"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollbar__1setValues(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4)
    { STAND_IN("Views", "setValues", "(Ljava/lang/Object;JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollbar__1setLineIncrement(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "setLineIncrement", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CScrollbar__1setPageIncrement(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "setPageIncrement", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }

/* apple.awt.CTextArea */
JNIEXPORT jlong JNICALL Java_apple_awt_CTextArea_createNativeTextArea(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jboolean a14, jint a15, jint a16, jint a17)
    { STAND_IN("Views", "createNativeTextArea", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;ZIII)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1setEditable(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setEditable", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextArea__1getText(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getText", "(Ljava/lang/Object;J)Ljava/lang/String;"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1setText(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setText", "(Ljava/lang/Object;JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextArea__1getSelectionStart(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getSelectionStart", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextArea__1getSelectionEnd(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getSelectionEnd", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1select(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "select", "(Ljava/lang/Object;JII)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1setCaretPosition(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "setCaretPosition", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextArea__1getCaretPosition(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getCaretPosition", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextArea__1getIndexAtPoint(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "getIndexAtPoint", "(Ljava/lang/Object;JII)I"); return CALL(Int, self, a0, a1, a2); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextArea__1getCharacterBounds(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "getCharacterBounds", "(Ljava/lang/Object;JI)Ljava/awt/Rectangle;"); return CALL(Object, self, a0, a1); }
JNIEXPORT jlong JNICALL Java_apple_awt_CTextArea__1filterEvents(JNIEnv *env, jobject self, jlong a0, jlong a1)
    { STAND_IN("Views", "filterEvents", "(Ljava/lang/Object;JJ)J"); return CALL(Long, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1insert(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2)
    { STAND_IN("Views", "insert", "(Ljava/lang/Object;JLjava/lang/String;I)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CTextArea__1replaceRange(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3)
    { STAND_IN("Views", "replaceRange", "(Ljava/lang/Object;JLjava/lang/String;II)V"); CALL(Void, self, a0, a1, a2, a3); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextArea__1getPreferredSize(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "getPreferredSize", "(Ljava/lang/Object;JII)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1, a2); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextArea__1getMinimumSize(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "getMinimumSize", "(Ljava/lang/Object;JII)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1, a2); }

/* apple.awt.CTextField */
JNIEXPORT jlong JNICALL Java_apple_awt_CTextField_createNativeTextField(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jboolean a14, jchar a15)
    { STAND_IN("Views", "createNativeTextField", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;ZC)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15); }
JNIEXPORT void JNICALL Java_apple_awt_CTextField__1setEditable(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setEditable", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextField__1getText(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getText", "(Ljava/lang/Object;J)Ljava/lang/String;"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CTextField__1setText(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setText", "(Ljava/lang/Object;JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextField__1getSelectionStart(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getSelectionStart", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT jint JNICALL Java_apple_awt_CTextField__1getSelectionEnd(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getSelectionEnd", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CTextField__1nSelect(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
    { STAND_IN("Views", "nSelect", "(Ljava/lang/Object;JII)V"); CALL(Void, self, a0, a1, a2); }
JNIEXPORT void JNICALL Java_apple_awt_CTextField__1setEchoChar(JNIEnv *env, jobject self, jlong a0, jchar a1)
    { STAND_IN("Views", "setEchoChar", "(Ljava/lang/Object;JC)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_apple_awt_CTextField__1getPreferredSize(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "getPreferredSize", "(Ljava/lang/Object;JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }

/* apple.awt.CToolkit */
JNIEXPORT jboolean JNICALL Java_apple_awt_CToolkit_allowKeyboardNavigation(JNIEnv *env, jclass cls)
    { STAND_IN("WindowServer", "allowKeyboardNavigation", "()Z"); return CALL(Boolean); }
JNIEXPORT jlong JNICALL Java_apple_awt_CToolkit_createAWTRunLoopMediator(JNIEnv *env, jclass cls)
    { STAND_IN("WindowServer", "createAWTRunLoopMediator", "()J"); return CALL(Long); }
JNIEXPORT void JNICALL Java_apple_awt_CToolkit_doAWTRunLoop(JNIEnv *env, jclass cls, jlong a0)
    { STAND_IN("WindowServer", "doAWTRunLoop", "(J)V"); CALL(Void, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CToolkit_stopAWTRunLoop(JNIEnv *env, jclass cls, jlong a0)
    { STAND_IN("WindowServer", "stopAWTRunLoop", "(J)V"); CALL(Void, a0); }

/* apple.awt.CWindow */
JNIEXPORT jlong JNICALL Java_apple_awt_CWindow__1getViewPtr(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getViewPtr", "(Ljava/lang/Object;J)J"); return CALL(Long, self, a0); }
JNIEXPORT jlong JNICALL Java_apple_awt_CWindow_createNativeWindow(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jboolean a12, jobject a13, jint a14, jlong a15, jboolean a16, jboolean a17, jboolean a18, jboolean a19, jboolean a20, jboolean a21, jboolean a22, jobject a23)
    { STAND_IN("Views", "createNativeWindow", "(Ljava/lang/Object;JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZZLjava/lang/String;IJZZZZZZZLjava/nio/ByteBuffer;)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow_toFront(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "toFront", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow_toBack(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "toBack", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow_setAlwaysOnTop(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setAlwaysOnTop", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setTitle(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setTitle", "(Ljava/lang/Object;JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setResizable(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setResizable", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setState(JNIEnv *env, jobject self, jlong a0, jint a1)
    { STAND_IN("Views", "setState", "(Ljava/lang/Object;JI)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jint JNICALL Java_apple_awt_CWindow__1getState(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getState", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1resetMaxBounds(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "resetMaxBounds", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setMaximizeBounds(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4)
    { STAND_IN("Views", "setMaximizeBounds", "(Ljava/lang/Object;JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
JNIEXPORT jobject JNICALL Java_apple_awt_CWindow__1getInsets(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getInsets", "(Ljava/lang/Object;J)Ljava/awt/Insets;"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setVisible(JNIEnv *env, jobject self, jlong a0, jboolean a1, jboolean a2, jboolean a3, jboolean a4)
    { STAND_IN("Views", "setVisible", "(Ljava/lang/Object;JZZZZ)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
JNIEXPORT jobject JNICALL Java_apple_awt_CWindow__1getLocationOnScreen(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getLocationOnScreen", "(Ljava/lang/Object;J)Ljava/awt/Point;"); return CALL(Object, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow_resetGraphicsConfiguration(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "resetGraphicsConfiguration", "(Ljava/lang/Object;JLjava/awt/Component;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setAlpha(JNIEnv *env, jobject self, jlong a0, jfloat a1)
    { STAND_IN("Views", "setAlpha", "(Ljava/lang/Object;JF)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1setDocumentEdited(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setDocumentEdited", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jint JNICALL Java_apple_awt_CWindow_getScreenIndex(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getScreenIndex", "(Ljava/lang/Object;J)I"); return CALL(Int, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_CWindow__1flush(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "flush", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }

/* apple.awt.ComponentModel */
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1disposeImpl(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "disposeImpl", "(Ljava/lang/Object;J)V"); CALL(Void, self, a0); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setVisible(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setVisible", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setEnabled(JNIEnv *env, jobject self, jlong a0, jboolean a1)
    { STAND_IN("Views", "setEnabled", "(Ljava/lang/Object;JZ)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setBounds(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4)
    { STAND_IN("Views", "setBounds", "(Ljava/lang/Object;JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setForeground(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setForeground", "(Ljava/lang/Object;JLjava/awt/Color;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setBackground(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setBackground", "(Ljava/lang/Object;JLjava/awt/Color;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1setFont(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "setFont", "(Ljava/lang/Object;JLjava/awt/Font;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT void JNICALL Java_apple_awt_ComponentModel__1handleEvent(JNIEnv *env, jobject self, jlong a0, jobject a1)
    { STAND_IN("Views", "handleEvent", "(Ljava/lang/Object;JLjava/awt/AWTEvent;)V"); CALL(Void, self, a0, a1); }
JNIEXPORT jlong JNICALL Java_apple_awt_ComponentModel__1getViewPtr(JNIEnv *env, jobject self, jlong a0)
    { STAND_IN("Views", "getViewPtr", "(Ljava/lang/Object;J)J"); return CALL(Long, self, a0); }

/* apple.awt.OSXOffScreenSurfaceData */
JNIEXPORT jlong JNICALL Java_apple_awt_OSXOffScreenSurfaceData__1makeNSImage(JNIEnv *env, jclass cls, jobject a0)
    { STAND_IN("Images", "makeNSImage", "(Ljava/awt/image/BufferedImage;)J"); return CALL(Long, a0); }
JNIEXPORT void JNICALL Java_apple_awt_OSXOffScreenSurfaceData__1copyNSImagePixels(JNIEnv *env, jclass cls, jlong a0, jobject a1)
    { STAND_IN("Images", "copyNSImagePixels", "(JLjava/awt/image/BufferedImage;)V"); CALL(Void, a0, a1); }

/* sun.font.AppleNativeCharToGlyphMapper */
JNIEXPORT void JNICALL Java_sun_font_AppleNativeCharToGlyphMapper_nativeCharsToGlyphs__Lsun_font_AppleNativeFont_2I_3C_3I(JNIEnv *env, jobject self, jobject a0, jint a1, jobject a2, jobject a3)
    { STAND_IN("Fonts", "nativeCharsToGlyphs", "(Ljava/lang/Object;Ljava/lang/Object;I[C[I)V"); CALL(Void, self, a0, a1, a2, a3); }
JNIEXPORT void JNICALL Java_sun_font_AppleNativeCharToGlyphMapper_nativeCharsToGlyphs__Lsun_font_AppleNativeFont_2I_3I_3I(JNIEnv *env, jobject self, jobject a0, jint a1, jobject a2, jobject a3)
    { STAND_IN("Fonts", "nativeCharsToGlyphs", "(Ljava/lang/Object;Ljava/lang/Object;I[I[I)V"); CALL(Void, self, a0, a1, a2, a3); }

/* sun.font.AppleNativeFont */
JNIEXPORT jint JNICALL Java_sun_font_AppleNativeFont_countGlyphs(JNIEnv *env, jobject self, jint a0)
    { STAND_IN("Fonts", "countGlyphs", "(Ljava/lang/Object;I)I"); return CALL(Int, self, a0); }
JNIEXPORT jobject JNICALL Java_sun_font_AppleNativeFont_getFontMetrics(JNIEnv *env, jobject self)
    { STAND_IN("Fonts", "getFontMetrics", "(Ljava/lang/Object;)Lsun/font/StrikeMetrics;"); return CALL(Object, self); }

/* sun.font.AppleNativeStrike */
JNIEXPORT jfloat JNICALL Java_sun_font_AppleNativeStrike_getNativeGlyphAdvance(JNIEnv *env, jobject self, jobject a0, jint a1)
    { STAND_IN("Fonts", "getNativeGlyphAdvance", "(Ljava/lang/Object;Ljava/lang/Object;I)F"); return CALL(Float, self, a0, a1); }
JNIEXPORT jfloat JNICALL Java_sun_font_AppleNativeStrike_getNativeCodePointAdvance(JNIEnv *env, jobject self, jobject a0, jint a1)
    { STAND_IN("Fonts", "getNativeCodePointAdvance", "(Ljava/lang/Object;Ljava/lang/Object;I)F"); return CALL(Float, self, a0, a1); }
JNIEXPORT jobject JNICALL Java_sun_font_AppleNativeStrike_getNativeGlyphOutline(JNIEnv *env, jobject self, jobject a0, jint a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5, jfloat a6, jfloat a7, jfloat a8, jfloat a9)
    { STAND_IN("Fonts", "getNativeGlyphOutline", "(Ljava/lang/Object;Ljava/lang/Object;IFFFFFFFF)Ljava/awt/geom/GeneralPath;"); return CALL(Object, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
JNIEXPORT void JNICALL Java_sun_font_AppleNativeStrike_getNativeGlyphImageBounds(JNIEnv *env, jobject self, jobject a0, jint a1, jobject a2, jfloat a3, jfloat a4, jfloat a5, jfloat a6, jfloat a7, jfloat a8)
    { STAND_IN("Fonts", "getNativeGlyphImageBounds", "(Ljava/lang/Object;Ljava/lang/Object;ILjava/awt/geom/Rectangle2D$Float;FFFFFF)V"); CALL(Void, self, a0, a1, a2, a3, a4, a5, a6, a7, a8); }
