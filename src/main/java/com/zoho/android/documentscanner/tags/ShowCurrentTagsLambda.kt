/*
 * Exposes view.initializeTagChips as a suspend invoke operator.
 */
package com.zoho.android.documentscanner.tags

class ShowCurrentTagsLambda(private val view: TagsInfoView) {
    suspend operator fun invoke() {
        view.initializeTagChips() }
}
