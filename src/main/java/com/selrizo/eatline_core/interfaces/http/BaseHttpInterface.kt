/*
 * Empty marker supertype shared by the Retrofit service interfaces shown here.
 */
package com.selrizo.eatline_core.interfaces.http

interface BaseHttpInterface
