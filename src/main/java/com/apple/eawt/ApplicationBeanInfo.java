/*
 * Supplies a bean icon by loading a fixed TIFF file path as a new native image on each request,
 * whatever kind is asked.
 */
package com.apple.eawt;

import apple.awt.CImage;

import java.awt.Image;
import java.beans.SimpleBeanInfo;

public class ApplicationBeanInfo extends SimpleBeanInfo {
    private static String fIconName = "/Developer/Applications/Interface Builder.app/Contents/Resources/application_nib.tiff";

    public ApplicationBeanInfo() {
        super();
    }
    
    public java.awt.Image getIcon(int iconKind) {
        return new CImage(fIconName);
    }
}
