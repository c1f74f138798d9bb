/*
 * Deprecated interface that extends b_2 with one more no-argument method, so implementers must
 * supply all five.
 */
package com.google.a.a.b;

@Deprecated
public interface a_2 extends b_2 {

  void a();
}
