/*
 * Mutable pair of slide text and an integer image reference.
 */
package com.belnovia.insaver.instadownloader.models

class SliderModel(var text: CharSequence,
                  var image : Int){
}
