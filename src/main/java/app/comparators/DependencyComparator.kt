/*
 * Orders two Value instances by passing them to DependencyOrder.compare and returning its result
 * unchanged.
 */
package app.comparators

import functions.BinaryFunction
import app.proto.Value

class DependencyComparator : BinaryFunction<Value, Value, Int> {
    override operator fun invoke(o1: Value, o2: Value): Int {
        return DependencyOrder.compare(o1, o2)
    }
}
