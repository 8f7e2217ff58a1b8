/*
 * Public class with only an empty constructor; it holds no state.
 */
package com.cyrafen.smarthome.ltnfc;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
