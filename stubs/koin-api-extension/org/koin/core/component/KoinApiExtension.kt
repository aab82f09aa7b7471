// Stand-in for Koin's KoinApiExtension annotation, which Koin 3.1.6 does not have: only the members this app calls.
package org.koin.core.component

annotation class KoinApiExtension
