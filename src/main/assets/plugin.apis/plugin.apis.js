/* placeholder: the plugin APIs the hybrid apps call */
