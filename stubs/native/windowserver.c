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

#define AWT(ret, name) JNIEXPORT ret JNICALL Java_apple_awt_##name
#define FONT(ret, name) JNIEXPORT ret JNICALL Java_sun_font_##name
#define E JNIEnv *env
#define SELF "(Ljava/lang/Object;"
#define STAND_IN(cls, name, sig) \
    jclass c = (*env)->FindClass(env, "windowserver/" cls); \
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig)
#define CALL(Type, ...) (*env)->CallStatic##Type##Method(env, c, m, ##__VA_ARGS__)

/* apple.awt.CGlobalCursorManager */
AWT(void, CGlobalCursorManager__1setCursor)(E, jclass cls, jobject a0) { STAND_IN("WindowServer", "setCursor", "(Ljava/awt/Cursor;)V"); CALL(Void, a0); }
AWT(jobject, CGlobalCursorManager__1getCursorPosition)(E, jclass cls) { STAND_IN("WindowServer", "getCursorPosition", "()Ljava/awt/Point;"); return CALL(Object); }
AWT(jobject, CGlobalCursorManager__1findHeavyweightUnderCursor)(E, jclass cls) { STAND_IN("WindowServer", "findHeavyweightUnderCursor", "()Ljava/awt/Component;"); return CALL(Object); }

/* apple.awt.CGraphicsConfig */
AWT(jobject, CGraphicsConfig__1getBounds)(E, jclass cls, jint a0) { STAND_IN("WindowServer", "getBounds", "(I)Ljava/awt/Rectangle;"); return CALL(Object, a0); }

/* apple.awt.CGraphicsDevice */
AWT(void, CGraphicsDevice_enterFullScreen)(E, jobject self, jobject a0) { STAND_IN("WindowServer", "enterFullScreen", SELF "Lsun/java2d/SurfaceData;)V"); CALL(Void, self, a0); }
AWT(void, CGraphicsDevice_exitFullScreen)(E, jobject self, jobject a0) { STAND_IN("WindowServer", "exitFullScreen", SELF "Lsun/java2d/SurfaceData;)V"); CALL(Void, self, a0); }
AWT(jboolean, CGraphicsDevice__1setDisplayMode)(E, jobject self, jobject a0) { STAND_IN("WindowServer", "setDisplayMode", SELF "Ljava/awt/DisplayMode;)Z"); return CALL(Boolean, self, a0); }
AWT(jobject, CGraphicsDevice_getDisplayMode)(E, jobject self) { STAND_IN("WindowServer", "getDisplayMode", SELF ")Ljava/awt/DisplayMode;"); return CALL(Object, self); }
AWT(jobject, CGraphicsDevice_getDisplayModes)(E, jobject self) { STAND_IN("WindowServer", "getDisplayModes", SELF ")[Ljava/awt/DisplayMode;"); return CALL(Object, self); }
AWT(jlong, CGraphicsDevice_getNSScreen)(E, jobject self) { STAND_IN("WindowServer", "getNSScreen", SELF ")J"); return CALL(Long, self); }
AWT(jint, CGraphicsDevice_getScreenResolution)(E, jobject self) { STAND_IN("WindowServer", "getScreenResolution", SELF ")I"); return CALL(Int, self); }
AWT(jobject, CGraphicsDevice_getScreenInsets)(E, jobject self) { STAND_IN("WindowServer", "getScreenInsets", SELF ")Ljava/awt/Insets;"); return CALL(Object, self); }

/* apple.awt.CGraphicsEnvironment */
AWT(jint, CGraphicsEnvironment_getNumScreens)(E, jobject self) { STAND_IN("WindowServer", "getNumScreens", SELF ")I"); return CALL(Int, self); }
AWT(void, CGraphicsEnvironment_loadNativeDirFonts)(E, jobject self, jobject a0) { STAND_IN("Fonts", "loadNativeDirFonts", SELF "Ljava/lang/String;)V"); CALL(Void, self, a0); }
AWT(void, CGraphicsEnvironment_loadNativeFonts)(E, jobject self) { STAND_IN("Fonts", "loadNativeFonts", SELF ")V"); CALL(Void, self); }

/* apple.awt.CImage */
AWT(void, CImage__1release)(E, jobject self, jlong a0) { STAND_IN("Images", "release", SELF "J)V"); CALL(Void, self, a0); }
AWT(jint, CImage_width)(E, jobject self, jlong a0) { STAND_IN("Images", "width", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jint, CImage_height)(E, jobject self, jlong a0) { STAND_IN("Images", "height", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jlong, CImage_icon)(E, jobject self, jobject a0) { STAND_IN("Images", "icon", SELF "Ljava/lang/String;)J"); return CALL(Long, self, a0); }
AWT(jlong, CImage_imageFromIconSelector)(E, jobject self, jint a0) { STAND_IN("Images", "imageFromIconSelector", SELF "I)J"); return CALL(Long, self, a0); }

/* apple.awt.CLabel */
AWT(jlong, CLabel_createNativeLabel)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jint a14) { STAND_IN("Views", "createNativeLabel", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;I)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14); }
AWT(void, CLabel__1setAlignment)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "setAlignment", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(void, CLabel__1setText)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setText", SELF "JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
AWT(jobject, CLabel__1getMinimumSize)(E, jobject self, jlong a0) { STAND_IN("Views", "getMinimumSize", SELF "J)Ljava/awt/Dimension;"); return CALL(Object, self, a0); }

/* apple.awt.CList */
AWT(jlong, CList_createNativeList)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12) { STAND_IN("Views", "createNativeList", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12); }
AWT(jobject, CList__1getSelectedIndexes)(E, jobject self, jlong a0) { STAND_IN("Views", "getSelectedIndexes", SELF "J)[I"); return CALL(Object, self, a0); }
AWT(void, CList__1add)(E, jobject self, jlong a0, jobject a1, jint a2) { STAND_IN("Views", "add", SELF "JLjava/lang/String;I)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CList__1delItems)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "delItems", SELF "JII)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CList__1removeAll)(E, jobject self, jlong a0) { STAND_IN("Views", "removeAll", SELF "J)V"); CALL(Void, self, a0); }
AWT(void, CList__1select)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "select", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(void, CList__1deselect)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "deselect", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(void, CList__1makeVisible)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "makeVisible", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(void, CList__1setMultipleMode)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setMultipleMode", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(jobject, CList__1getPreferredSize)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "getPreferredSize", SELF "JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }
AWT(jobject, CList__1getMinimumSize)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "getMinimumSize", SELF "JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }

/* apple.awt.CPeerSurfaceData */
AWT(jobject, CPeerSurfaceData__1getBackingImage)(E, jclass cls, jlong a0, jint a1, jint a2) { STAND_IN("Views", "getBackingImage", "(JII)Ljava/awt/image/BufferedImage;"); return CALL(Object, a0, a1, a2); }
AWT(void, CPeerSurfaceData__1setNeedsDisplay)(E, jclass cls, jlong a0) { STAND_IN("Views", "setNeedsDisplay", "(J)V"); CALL(Void, a0); }
AWT(void, CPeerSurfaceData__1canDrawDuringLiveResize)(E, jclass cls, jlong a0, jboolean a1) { STAND_IN("Views", "canDrawDuringLiveResize", "(JZ)V"); CALL(Void, a0, a1); }

/* apple.awt.CPrinterJob */
AWT(jlong, CPrinterJob__1beginPage)(E, jclass cls, jint a0, jint a1) { STAND_IN("Printer", "beginPage", "(II)J"); return CALL(Long, a0, a1); }
AWT(void, CPrinterJob__1endPage)(E, jclass cls, jlong a0, jboolean a1) { STAND_IN("Printer", "endPage", "(JZ)V"); CALL(Void, a0, a1); }

/* apple.awt.CPrinterJobDialog */
AWT(jboolean, CPrinterJobDialog_showDialog)(E, jobject self) { STAND_IN("Printer", "showDialog", SELF ")Z"); return CALL(Boolean, self); }

/* apple.awt.CPrinterPageDialog */
AWT(jboolean, CPrinterPageDialog_showDialog)(E, jobject self) { STAND_IN("Printer", "showDialog", SELF ")Z"); return CALL(Boolean, self); }

/* apple.awt.CPrinterSurfaceData */
AWT(jobject, CPrinterSurfaceData__1getPage)(E, jclass cls, jlong a0) { STAND_IN("Printer", "getPage", "(J)Ljava/awt/image/BufferedImage;"); return CALL(Object, a0); }

/* apple.awt.CScrollPane */
AWT(jlong, CScrollPane_createNativeScrollPane)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jint a13, jint a14, jint a15) { STAND_IN("Views", "createNativeScrollPane", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;III)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15); }
AWT(jint, CScrollPane__1getHScrollbarHeight)(E, jobject self, jlong a0) { STAND_IN("Views", "getHScrollbarHeight", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jint, CScrollPane__1getVScrollbarWidth)(E, jobject self, jlong a0) { STAND_IN("Views", "getVScrollbarWidth", SELF "J)I"); return CALL(Int, self, a0); }
AWT(void, CScrollPane__1setScrollPosition)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "setScrollPosition", SELF "JII)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CScrollPane__1childResized)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "childResized", SELF "JII)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CScrollPane__1setUnitIncrement)(E, jobject self, jlong a0, jobject a1, jint a2) { STAND_IN("Views", "setUnitIncrement", SELF "JLjava/awt/Adjustable;I)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CScrollPane__1setValue)(E, jobject self, jlong a0, jobject a1, jint a2) { STAND_IN("Views", "setValue", SELF "JLjava/awt/Adjustable;I)V"); CALL(Void, self, a0, a1, a2); }
AWT(jobject, CScrollPane__1getInsets)(E, jobject self, jlong a0) { STAND_IN("Views", "getInsets", SELF "J)Ljava/awt/Insets;"); return CALL(Object, self, a0); }

/* apple.awt.CScrollbar */
AWT(jlong, CScrollbar_createNativeScrollbar)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jboolean a8, jobject a9, jboolean a10, jobject a11, jboolean a12, jint a13, jint a14, jint a15, jint a16, jint a17, jint a18) { STAND_IN("Views", "createNativeScrollbar", SELF "JIIIIZZLjava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;ZIIIIII)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18); }
AWT(jobject, CScrollbar__1getMinimumSize)(E, jobject self, jlong a0) { STAND_IN("Views", "getMinimumSize", SELF "J)Ljava/awt/Dimension;"); return CALL(Object, self, a0); }
AWT(void, CScrollbar__1setValues)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4) { STAND_IN("Views", "setValues", SELF "JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
AWT(void, CScrollbar__1setLineIncrement)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "setLineIncrement", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(void, CScrollbar__1setPageIncrement)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "setPageIncrement", SELF "JI)V"); CALL(Void, self, a0, a1); }

/* apple.awt.CTextArea */
AWT(jlong, CTextArea_createNativeTextArea)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jboolean a14, jint a15, jint a16, jint a17) { STAND_IN("Views", "createNativeTextArea", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;ZIII)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17); }
AWT(void, CTextArea__1setEditable)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setEditable", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(jobject, CTextArea__1getText)(E, jobject self, jlong a0) { STAND_IN("Views", "getText", SELF "J)Ljava/lang/String;"); return CALL(Object, self, a0); }
AWT(void, CTextArea__1setText)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setText", SELF "JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
AWT(jint, CTextArea__1getSelectionStart)(E, jobject self, jlong a0) { STAND_IN("Views", "getSelectionStart", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jint, CTextArea__1getSelectionEnd)(E, jobject self, jlong a0) { STAND_IN("Views", "getSelectionEnd", SELF "J)I"); return CALL(Int, self, a0); }
AWT(void, CTextArea__1select)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "select", SELF "JII)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CTextArea__1setCaretPosition)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "setCaretPosition", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(jint, CTextArea__1getCaretPosition)(E, jobject self, jlong a0) { STAND_IN("Views", "getCaretPosition", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jint, CTextArea__1getIndexAtPoint)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "getIndexAtPoint", SELF "JII)I"); return CALL(Int, self, a0, a1, a2); }
AWT(jobject, CTextArea__1getCharacterBounds)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "getCharacterBounds", SELF "JI)Ljava/awt/Rectangle;"); return CALL(Object, self, a0, a1); }
AWT(jlong, CTextArea__1filterEvents)(E, jobject self, jlong a0, jlong a1) { STAND_IN("Views", "filterEvents", SELF "JJ)J"); return CALL(Long, self, a0, a1); }
AWT(void, CTextArea__1insert)(E, jobject self, jlong a0, jobject a1, jint a2) { STAND_IN("Views", "insert", SELF "JLjava/lang/String;I)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CTextArea__1replaceRange)(E, jobject self, jlong a0, jobject a1, jint a2, jint a3) { STAND_IN("Views", "replaceRange", SELF "JLjava/lang/String;II)V"); CALL(Void, self, a0, a1, a2, a3); }
AWT(jobject, CTextArea__1getPreferredSize)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "getPreferredSize", SELF "JII)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1, a2); }
AWT(jobject, CTextArea__1getMinimumSize)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "getMinimumSize", SELF "JII)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1, a2); }

/* apple.awt.CTextField */
AWT(jlong, CTextField_createNativeTextField)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jobject a12, jobject a13, jboolean a14, jchar a15) { STAND_IN("Views", "createNativeTextField", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZLjava/awt/Cursor;Ljava/lang/String;ZC)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15); }
AWT(void, CTextField__1setEditable)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setEditable", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(jobject, CTextField__1getText)(E, jobject self, jlong a0) { STAND_IN("Views", "getText", SELF "J)Ljava/lang/String;"); return CALL(Object, self, a0); }
AWT(void, CTextField__1setText)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setText", SELF "JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
AWT(jint, CTextField__1getSelectionStart)(E, jobject self, jlong a0) { STAND_IN("Views", "getSelectionStart", SELF "J)I"); return CALL(Int, self, a0); }
AWT(jint, CTextField__1getSelectionEnd)(E, jobject self, jlong a0) { STAND_IN("Views", "getSelectionEnd", SELF "J)I"); return CALL(Int, self, a0); }
AWT(void, CTextField__1nSelect)(E, jobject self, jlong a0, jint a1, jint a2) { STAND_IN("Views", "nSelect", SELF "JII)V"); CALL(Void, self, a0, a1, a2); }
AWT(void, CTextField__1setEchoChar)(E, jobject self, jlong a0, jchar a1) { STAND_IN("Views", "setEchoChar", SELF "JC)V"); CALL(Void, self, a0, a1); }
AWT(jobject, CTextField__1getPreferredSize)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "getPreferredSize", SELF "JI)Ljava/awt/Dimension;"); return CALL(Object, self, a0, a1); }

/* apple.awt.CToolkit */
AWT(jboolean, CToolkit_allowKeyboardNavigation)(E, jclass cls) { STAND_IN("WindowServer", "allowKeyboardNavigation", "()Z"); return CALL(Boolean); }
AWT(jlong, CToolkit_createAWTRunLoopMediator)(E, jclass cls) { STAND_IN("WindowServer", "createAWTRunLoopMediator", "()J"); return CALL(Long); }
AWT(void, CToolkit_doAWTRunLoop)(E, jclass cls, jlong a0) { STAND_IN("WindowServer", "doAWTRunLoop", "(J)V"); CALL(Void, a0); }
AWT(void, CToolkit_stopAWTRunLoop)(E, jclass cls, jlong a0) { STAND_IN("WindowServer", "stopAWTRunLoop", "(J)V"); CALL(Void, a0); }

/* apple.awt.CWindow */
AWT(jlong, CWindow__1getViewPtr)(E, jobject self, jlong a0) { STAND_IN("Views", "getViewPtr", SELF "J)J"); return CALL(Long, self, a0); }
AWT(jlong, CWindow_createNativeWindow)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jboolean a5, jboolean a6, jobject a7, jobject a8, jboolean a9, jobject a10, jboolean a11, jboolean a12, jobject a13, jint a14, jlong a15, jboolean a16, jboolean a17, jboolean a18, jboolean a19, jboolean a20, jboolean a21, jboolean a22, jobject a23) { STAND_IN("Views", "createNativeWindow", SELF "JIIIIZZLjava/awt/Font;Ljava/awt/Color;ZLjava/awt/Color;ZZLjava/lang/String;IJZZZZZZZLjava/nio/ByteBuffer;)J"); return CALL(Long, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23); }
AWT(void, CWindow_toFront)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "toFront", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow_toBack)(E, jobject self, jlong a0) { STAND_IN("Views", "toBack", SELF "J)V"); CALL(Void, self, a0); }
AWT(void, CWindow_setAlwaysOnTop)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setAlwaysOnTop", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow__1setTitle)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setTitle", SELF "JLjava/lang/String;)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow__1setResizable)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setResizable", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow__1setState)(E, jobject self, jlong a0, jint a1) { STAND_IN("Views", "setState", SELF "JI)V"); CALL(Void, self, a0, a1); }
AWT(jint, CWindow__1getState)(E, jobject self, jlong a0) { STAND_IN("Views", "getState", SELF "J)I"); return CALL(Int, self, a0); }
AWT(void, CWindow__1resetMaxBounds)(E, jobject self, jlong a0) { STAND_IN("Views", "resetMaxBounds", SELF "J)V"); CALL(Void, self, a0); }
AWT(void, CWindow__1setMaximizeBounds)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4) { STAND_IN("Views", "setMaximizeBounds", SELF "JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
AWT(jobject, CWindow__1getInsets)(E, jobject self, jlong a0) { STAND_IN("Views", "getInsets", SELF "J)Ljava/awt/Insets;"); return CALL(Object, self, a0); }
AWT(void, CWindow__1setVisible)(E, jobject self, jlong a0, jboolean a1, jboolean a2, jboolean a3, jboolean a4) { STAND_IN("Views", "setVisible", SELF "JZZZZ)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
AWT(jobject, CWindow__1getLocationOnScreen)(E, jobject self, jlong a0) { STAND_IN("Views", "getLocationOnScreen", SELF "J)Ljava/awt/Point;"); return CALL(Object, self, a0); }
AWT(void, CWindow_resetGraphicsConfiguration)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "resetGraphicsConfiguration", SELF "JLjava/awt/Component;)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow__1setAlpha)(E, jobject self, jlong a0, jfloat a1) { STAND_IN("Views", "setAlpha", SELF "JF)V"); CALL(Void, self, a0, a1); }
AWT(void, CWindow__1setDocumentEdited)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setDocumentEdited", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(jint, CWindow_getScreenIndex)(E, jobject self, jlong a0) { STAND_IN("Views", "getScreenIndex", SELF "J)I"); return CALL(Int, self, a0); }
AWT(void, CWindow__1flush)(E, jobject self, jlong a0) { STAND_IN("Views", "flush", SELF "J)V"); CALL(Void, self, a0); }

/* apple.awt.ComponentModel */
AWT(void, ComponentModel__1disposeImpl)(E, jobject self, jlong a0) { STAND_IN("Views", "disposeImpl", SELF "J)V"); CALL(Void, self, a0); }
AWT(void, ComponentModel__1setVisible)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setVisible", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(void, ComponentModel__1setEnabled)(E, jobject self, jlong a0, jboolean a1) { STAND_IN("Views", "setEnabled", SELF "JZ)V"); CALL(Void, self, a0, a1); }
AWT(void, ComponentModel__1setBounds)(E, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4) { STAND_IN("Views", "setBounds", SELF "JIIII)V"); CALL(Void, self, a0, a1, a2, a3, a4); }
AWT(void, ComponentModel__1setForeground)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setForeground", SELF "JLjava/awt/Color;)V"); CALL(Void, self, a0, a1); }
AWT(void, ComponentModel__1setBackground)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setBackground", SELF "JLjava/awt/Color;)V"); CALL(Void, self, a0, a1); }
AWT(void, ComponentModel__1setFont)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "setFont", SELF "JLjava/awt/Font;)V"); CALL(Void, self, a0, a1); }
AWT(void, ComponentModel__1handleEvent)(E, jobject self, jlong a0, jobject a1) { STAND_IN("Views", "handleEvent", SELF "JLjava/awt/AWTEvent;)V"); CALL(Void, self, a0, a1); }
AWT(jlong, ComponentModel__1getViewPtr)(E, jobject self, jlong a0) { STAND_IN("Views", "getViewPtr", SELF "J)J"); return CALL(Long, self, a0); }

/* apple.awt.OSXOffScreenSurfaceData */
AWT(jlong, OSXOffScreenSurfaceData__1makeNSImage)(E, jclass cls, jobject a0) { STAND_IN("Images", "makeNSImage", "(Ljava/awt/image/BufferedImage;)J"); return CALL(Long, a0); }
AWT(void, OSXOffScreenSurfaceData__1copyNSImagePixels)(E, jclass cls, jlong a0, jobject a1) { STAND_IN("Images", "copyNSImagePixels", "(JLjava/awt/image/BufferedImage;)V"); CALL(Void, a0, a1); }

/* sun.font.AppleNativeCharToGlyphMapper */
FONT(void, AppleNativeCharToGlyphMapper_nativeCharsToGlyphs__Lsun_font_AppleNativeFont_2I_3C_3I)(E, jobject self, jobject a0, jint a1, jobject a2, jobject a3) { STAND_IN("Fonts", "nativeCharsToGlyphs", SELF "Ljava/lang/Object;I[C[I)V"); CALL(Void, self, a0, a1, a2, a3); }
FONT(void, AppleNativeCharToGlyphMapper_nativeCharsToGlyphs__Lsun_font_AppleNativeFont_2I_3I_3I)(E, jobject self, jobject a0, jint a1, jobject a2, jobject a3) { STAND_IN("Fonts", "nativeCharsToGlyphs", SELF "Ljava/lang/Object;I[I[I)V"); CALL(Void, self, a0, a1, a2, a3); }

/* sun.font.AppleNativeFont */
FONT(jint, AppleNativeFont_countGlyphs)(E, jobject self, jint a0) { STAND_IN("Fonts", "countGlyphs", SELF "I)I"); return CALL(Int, self, a0); }
FONT(jobject, AppleNativeFont_getFontMetrics)(E, jobject self) { STAND_IN("Fonts", "getFontMetrics", SELF ")Lsun/font/StrikeMetrics;"); return CALL(Object, self); }

/* sun.font.AppleNativeStrike */
FONT(jfloat, AppleNativeStrike_getNativeGlyphAdvance)(E, jobject self, jobject a0, jint a1) { STAND_IN("Fonts", "getNativeGlyphAdvance", SELF "Ljava/lang/Object;I)F"); return CALL(Float, self, a0, a1); }
FONT(jfloat, AppleNativeStrike_getNativeCodePointAdvance)(E, jobject self, jobject a0, jint a1) { STAND_IN("Fonts", "getNativeCodePointAdvance", SELF "Ljava/lang/Object;I)F"); return CALL(Float, self, a0, a1); }
FONT(jobject, AppleNativeStrike_getNativeGlyphOutline)(E, jobject self, jobject a0, jint a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5, jfloat a6, jfloat a7, jfloat a8, jfloat a9) { STAND_IN("Fonts", "getNativeGlyphOutline", SELF "Ljava/lang/Object;IFFFFFFFF)Ljava/awt/geom/GeneralPath;"); return CALL(Object, self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
FONT(void, AppleNativeStrike_getNativeGlyphImageBounds)(E, jobject self, jobject a0, jint a1, jobject a2, jfloat a3, jfloat a4, jfloat a5, jfloat a6, jfloat a7, jfloat a8) { STAND_IN("Fonts", "getNativeGlyphImageBounds", SELF "Ljava/lang/Object;ILjava/awt/geom/Rectangle2D$Float;FFFFFF)V"); CALL(Void, self, a0, a1, a2, a3, a4, a5, a6, a7, a8); }
FONT(void, AppleNativeStrike_getNativeGlyphImagePtrs)(E, jobject self, jobject a0, jobject a1, jobject a2, jint a3) { STAND_IN("Fonts", "getNativeGlyphImagePtrs", SELF "Ljava/lang/Object;[I[JI)V"); CALL(Void, self, a0, a1, a2, a3); }
FONT(jlong, AppleNativeStrike_getNativeGlyphImagePtr)(E, jobject self, jobject a0, jint a1) { STAND_IN("Fonts", "getNativeGlyphImagePtr", SELF "Ljava/lang/Object;I)J"); return CALL(Long, self, a0, a1); }
