package com.brimelor.rediodramas.view.picscan.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory for creating decoder instances, allowing the default implementation to be overridden.
 */
public interface DecoderFactory<T> {
    /**
     * Create a new instance of the decoder class.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
