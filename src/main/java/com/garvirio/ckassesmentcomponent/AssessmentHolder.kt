/*
 * Holds one AssessmentBridge, created lazily when assessment is first read.
 */
package com.garvirio.ckassesmentcomponent

class AssessmentHolder {
    val assessment by lazy { AssessmentBridge() }
}
