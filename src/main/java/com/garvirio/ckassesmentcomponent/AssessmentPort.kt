/*
 * configure runs its block on a new holder. Reading assessmentPort before it is assigned throws.
 */
package com.garvirio.ckassesmentcomponent

fun configure(integrate: AssessmentHolder.() -> Unit) = AssessmentHolder().integrate()

lateinit var assessmentPort: TopicProvider
