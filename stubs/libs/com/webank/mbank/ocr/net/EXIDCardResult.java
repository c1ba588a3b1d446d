/*
 * Stand-in for the ID-card result type of the WeBank OCR SDK, which no registry serves (see the
 * README): the app keeps its own copy of the fields in com.tencent.cloud.huiyansdkocr.net, and this
 * name only lets the screens that import the SDK's name use it.
 */
package com.webank.mbank.ocr.net;

public class EXIDCardResult extends com.tencent.cloud.huiyansdkocr.net.EXIDCardResult {
}
