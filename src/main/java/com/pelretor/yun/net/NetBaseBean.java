package com.pelretor.yun.net;

/**
 * Base of the beans that the net package's responses are parsed into. It declares no fields: a
 * subclass names its own Success/ErrorCode/Msg/Data, and Gson refuses a field name that a class
 * and its base both declare.
 */
public class NetBaseBean {
}
