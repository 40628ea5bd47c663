/*
 * Holds one hit-test result: a two-float screen point, three-float world and local points, and a
 * node ID.
 */
package com.sap.ve;

public class SDVLHitTest {
  public float[] screenCoordinate;
  public float[] worldCoordinate;
  public float[] localCoordinate;
  public long nodeID;

  public SDVLHitTest() {
    this.screenCoordinate = new float[2];
    this.worldCoordinate = new float[3];
    this.localCoordinate = new float[3];
  }
}
