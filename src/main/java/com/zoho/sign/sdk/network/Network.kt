/*
 * Declares a class whose private constructor blocks instantiation from outside; it has no members.
 */
package com.zoho.sign.sdk.network

class Network private constructor()
