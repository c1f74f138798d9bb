/*
 * Deprecated interface declaring four no-argument void methods; a_2 extends it with a fifth.
 */
package com.google.a.a.b;

@Deprecated
public interface b_2 {

  void b();

  void c();

  void d();

  void e();
}
