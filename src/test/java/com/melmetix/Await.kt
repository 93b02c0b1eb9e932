package com.melmetix

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue

/** Makes an SDK call that answers a (result, error) callback and waits for the answer (10 s at most). */
fun <T> await(call: ((T?, String?) -> Unit) -> Unit): Pair<T?, String?> {
    val done = CountDownLatch(1)
    var result: Pair<T?, String?> = null to null
    call { value, error -> result = value to error; done.countDown() }
    assertTrue(done.await(10, TimeUnit.SECONDS))
    return result
}
