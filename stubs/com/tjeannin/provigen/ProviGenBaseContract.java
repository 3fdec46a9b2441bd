// Stand-in for ProviGen's ProviGenBaseContract (ProviGen is not served by a registry): the type
// every contract interface extends.
package com.tjeannin.provigen;

public interface ProviGenBaseContract {
}
