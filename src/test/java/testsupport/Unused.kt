package testsupport

import java.lang.reflect.Proxy

/** A stand-in for a [T] that the code under test holds but must not call: any call throws, naming the method. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T
