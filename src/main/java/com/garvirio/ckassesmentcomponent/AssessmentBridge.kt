/*
 * Stores the given topic provider in the shared top-level assessmentPort.
 */
package com.garvirio.ckassesmentcomponent

class AssessmentBridge {

    fun attachPort(port: TopicProvider) {
        assessmentPort = port
    }
}
