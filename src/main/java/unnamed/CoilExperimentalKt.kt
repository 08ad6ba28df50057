/*
 * Declares four empty functions, each marked with Coil's experimental-API annotation.
 */
package unnamed

import coil.annotation.ExperimentalCoilApi

@ExperimentalCoilApi
fun stubOne() {}

@ExperimentalCoilApi
fun stubTwo() {}

@ExperimentalCoilApi
fun someStub() {}

@ExperimentalCoilApi
fun anotherStub() {}
