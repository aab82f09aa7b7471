package com.selrizo.lorneto.core.helper
