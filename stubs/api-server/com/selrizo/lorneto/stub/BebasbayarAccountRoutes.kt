// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

internal fun ApiStubServer.bebasbayarAccountRoutes(): List<ApiStubServer.Route> = listOf(
)
