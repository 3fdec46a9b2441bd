/*
 * Lists three kinds of API error a caller can choose between.
 */
package com.ixrivik.app.data.api;

public enum ApiErrorType {
    NO_CONNECTION, UNKNOWN, DATA_INPUT
}
