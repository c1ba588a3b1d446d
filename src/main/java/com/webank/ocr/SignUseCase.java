package com.webank.ocr;

/**
 * Signs an OCR order for its AppHandler, which hands the signature (sendSignSuccess) or the
 * failure (sendSignError) to UserAuthAct. UserAuthAct keeps one, and signs the orders of its own
 * scans itself.
 */
public class SignUseCase {

    private final AppHandler handler;

    public SignUseCase(AppHandler handler) {
        this.handler = handler;
    }
}
