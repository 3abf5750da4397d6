/*
 * Item subtype with no members of its own; OnMultiBindHolder accepts only this type.
 */
package com.aldavio.base.base

interface MultiItem : Item
