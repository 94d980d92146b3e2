/*
 * Lists the section kinds as enum constants, ending with UNKNOWN.
 */
package app.glossary.model;

public enum SectionType {
    GLOSSARY, DICTIONARY, SURVIVING,INTERACTIVE,INTRODUCTION, VIDEO, BLOG, LATIN, FACH, CHECKLIST, FP_AND_CC, MARKETING, YEAR_OF_NURSE, REVISION_CARDS, CK_ASSESSMENT , UNKNOWN;
    }
