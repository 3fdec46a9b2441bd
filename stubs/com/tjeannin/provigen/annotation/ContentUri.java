// Stand-in for ProviGen's ContentUri annotation (ProviGen is not served by a registry): marks the
// contract field holding the Uri its table is served at; the Uri's last segment names the table.
package com.tjeannin.provigen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContentUri {
}
