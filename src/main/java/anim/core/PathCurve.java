/*
 * Builds a table of CurveSegment objects from per-interval arc modes, time points and value rows,
 * then answers position and slope queries. Each query scans the rows for the first interval whose
 * end time is at least the query time. Each segment covers one pair of coordinates, so output
 * arrays are filled two entries at a time. getPos extrapolates in a straight line past either end,
 * while getSlope clamps the time into range. At least two time points are needed, because both
 * queries read segments[0][0].
 */
package anim.core;

// Keyframed curve made of arc or linear segments, one row of segments per keyframe interval.
public final class PathCurve {
   /**
    * Indexed as [interval][coordinate pair]; each row's width comes from that interval's start
    * values, as ceil(length / 2).
    */
   public final CurveSegment[][] segments;

   /**
    * arcModes needs one entry per interval, and values needs one row per time point.
    */
   public PathCurve(int[] arcModes, float[] timePoints, float[][] values) {
      int segmentCount = timePoints.length - 1;
      CurveSegment[][] segments = new CurveSegment[segmentCount][];
      // mode chosen by the last explicit or flipped entry; a flip toggles it
      int lastMode = 1;
      int mode = 1;

      for (int index = 0; index < segmentCount; index++) {
         int arcMode = arcModes[index];
         // Example: arcModes {3, 3, 0, 1} yield modes 2, 1, 3, 1. Code 0 sets mode 3 without
         // touching lastMode, and a code outside 0 to 5 keeps the previous mode.
         if (arcMode == 0) {
            mode = 3;
         } else if (arcMode == 1) {
            lastMode = 1;
            mode = lastMode;
         } else if (arcMode == 2) {
            lastMode = 2;
            mode = lastMode;
         } else if (arcMode == 3) {
            if (lastMode != 1) {
               lastMode = 1;
            } else {
               lastMode = 2;
            }
            mode = lastMode;
         } else if (arcMode == 4) {
            mode = 4;
         } else if (arcMode == 5) {
            mode = 5;
         }

         float[] startValues = values[index];
         float[] endValues = values[index + 1];
         float startTime = timePoints[index];
         float endTime = timePoints[index + 1];
         // Example: four values make two segments, which read offsets 0-1 and 2-3 of both the
         // start and end rows.
         int dimensions = startValues.length / 2 + startValues.length % 2;
         CurveSegment[] row = new CurveSegment[dimensions];

         for (int dimension = 0; dimension < dimensions; dimension++) {
            int offset = dimension * 2;
            row[dimension] = new CurveSegment(mode, startTime, endTime, startValues[offset], startValues[offset + 1], endValues[offset], endValues[offset + 1]);
         }

         segments[index] = row;
      }

      this.segments = segments;
   }

   public final void getPos(float time, float[] output) {
      CurveSegment[][] segments = this.segments;
      int rowIndex = segments.length - 1;
      int outIndex = 0;
      float startTime = segments[0][0].getTime1();
      float endTime = segments[rowIndex][0].getTime2();
      int length = output.length;
      if (!(time < startTime) && !(time > endTime)) {
         boolean found = false;

         for (int row = 0; row < segments.length; row++) {
            int index = 0;
            int column = 0;
            // The column count comes from output.length, so output must not ask for more pairs
            // than the row holds; an odd last slot is left untouched.
            while (index < length - 1) {
               CurveSegment segment = segments[row][column];
               if (time <= segment.getTime2()) {
                  if (segment.isLinear) {
                     output[index] = segment.getLinearX(time);
                     output[index + 1] = segment.getLinearY(time);
                  } else {
                     segment.setPoint(time);
                     output[index] = segment.paramX * segment.coefX + segment.startX;
                     output[index + 1] = segment.paramY * segment.coefY + segment.startY;
                  }

                  found = true;
               }

               index += 2;
               column++;
            }

            // Rows are checked in order and the search stops after the first row with a match, so
            // the earlier interval wins when time equals a shared boundary.
            if (found) {
               return;
            }
         }

         return;
      }

      // outside the curve: extrapolate from the nearest end along its slope
      if (time > endTime) {
         // Past the end, the anchor is endTime in the last row; before the start, the anchor is
         // the first row, whose start time startTime already holds.
         startTime = endTime;
      } else {
         rowIndex = 0;
      }

      float delta = time - startTime;
      int column = 0;
      while (outIndex < length - 1) {
         CurveSegment segment = segments[rowIndex][column];
         boolean linear = segment.isLinear;
         float startY = segment.startY;
         float startX = segment.startX;
         if (linear) {
            // For linear segments, startX and startY act as the per-unit slope, which is what
            // getSlope reports. Example: an anchor value of 2, a slope of 4 and a delta of 0.5
            // give 4.
            output[outIndex] = startX * delta + segment.getLinearX(startTime);
            output[outIndex + 1] = startY * delta + segment.getLinearY(startTime);
         } else {
            segment.setPoint(startTime);
            float x = segment.paramX * segment.coefX + startX;
            output[outIndex] = segment.calcDX() * delta + x;
            float y = segment.paramY * segment.coefY + startY;
            output[outIndex + 1] = segment.calcDY() * delta + y;
         }

         outIndex += 2;
         column++;
      }
   }

   public final void getSlope(float time, float[] output) {
      CurveSegment[][] segments = this.segments;
      float startTime = segments[0][0].getTime1();
      float endTime = segments[segments.length - 1][0].getTime2();
      // Because of the clamping, slopes asked for outside the range equal those at the nearest end
      // time.
      if (time < startTime) {
         time = startTime;
      }

      if (time > endTime) {
         time = endTime;
      }

      int length = output.length;
      boolean found = false;

      for (int row = 0; row < segments.length; row++) {
         int index = 0;
         int column = 0;
         while (index < length - 1) {
            CurveSegment segment = segments[row][column];
            if (time <= segment.getTime2()) {
               if (segment.isLinear) {
                  output[index] = segment.startX;
                  output[index + 1] = segment.startY;
               } else {
                  segment.setPoint(time);
                  output[index] = segment.calcDX();
                  output[index + 1] = segment.calcDY();
               }

               found = true;
            }

            index += 2;
            column++;
         }

         if (found) {
            break;
         }
      }
   }
}
