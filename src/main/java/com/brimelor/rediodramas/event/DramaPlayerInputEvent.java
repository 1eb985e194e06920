/*
 * Marker class with no fields; an instance signals only by its type.
 */
package com.brimelor.rediodramas.event;

public class DramaPlayerInputEvent {
    public DramaPlayerInputEvent() {
    }
}
