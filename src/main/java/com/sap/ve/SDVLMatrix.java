/*
 * Holds a matrix as 16 floats, allocated and zero-filled by the constructor.
 */
package com.sap.ve;

public class SDVLMatrix {
  public float[] m;

  public SDVLMatrix() {
    this.m = new float[16];
  }

}
