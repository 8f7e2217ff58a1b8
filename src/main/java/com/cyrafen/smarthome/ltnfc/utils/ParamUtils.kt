package com.cyrafen.smarthome.ltnfc.utils

// Fade time step index to its display label
val fadeTime = mapOf(
    0 to "<0.7s[0]",
    1 to "0.7s[1]",
    2 to "1s[2]",
    3 to "1.4s[3]",
    4 to "2s[4]",
    5 to "2.8s[5]",
    6 to "4s[6]",
    7 to "5.6s[7]",
    8 to "8s[8]",
    9 to "11.3s[9]",
    10 to "16s[10]",
    11 to "22.6s[11]",
    12 to "32s[12]",
    13 to "45.2s[13]",
    14 to "64s[14]",
    15 to "90.5s[15]"
)
