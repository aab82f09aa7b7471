package com.selrizo.eatline.helpers
