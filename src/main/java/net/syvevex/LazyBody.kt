package net.syvevex

/** Ktor's multipart/form-data request body, built from the form's parts. */
typealias LazyBody = io.ktor.client.request.forms.MultiPartFormDataContent
