/*
 * Declares two file-private string constants whose values are parameter names.
 */
package com.nortafen.m2m.internal.util

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
