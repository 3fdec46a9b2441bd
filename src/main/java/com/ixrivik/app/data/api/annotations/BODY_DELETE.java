package com.ixrivik.app.data.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.http.RestMethod;

/**
 * DELETE operation where we can set params as body data
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@RestMethod(value = "DELETE", hasBody = true)
public @interface BODY_DELETE {
    /**
     * Relative path for the HTTP request.
     * May contain <code>{placeholder}</code> sections for use with {@link retrofit.http.Path @Path}.
     */
    String value();
}
