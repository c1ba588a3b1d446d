package com.pelretor.yun.listener;

/**
 * Callbacks that screens declare they take.
 */
public interface ActionListener {

    /**
     * Declared by the certificate and declaration screens and their pages; it asks for no method.
     */
    interface ContractCallback {
    }
}
