// Stand-in for Fresco's DraweeController (com.facebook.drawee.interfaces).
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
