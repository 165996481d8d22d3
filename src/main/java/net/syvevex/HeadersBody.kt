package net.syvevex

/** Ktor's application/x-www-form-urlencoded request body, built from form parameters. */
typealias HeadersBody = io.ktor.client.request.forms.FormDataContent
