package com.zoho.apptics.core.feedback

/**
 * The feedback manager as the core graph hands it out.
 */
internal interface IZAFeedbackManager
