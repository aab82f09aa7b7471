/*
 * Pairs a DataFirebaseUser with a User, each defaulting to its no-argument instance.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.User

data class CustomeGoogleAccount (
    val firebase_user: DataFirebaseUser = DataFirebaseUser(),
    val login_user: User = User()
)
