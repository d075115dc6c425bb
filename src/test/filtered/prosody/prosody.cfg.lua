-- The push server for the tests and the app on this machine: c2s on 127.0.0.1:5335 (the port
-- LauncherApplication names), plain auth without TLS, accounts by in-band registration, all
-- state in memory. Own paths, no posix module: it does not touch a system prosody.
run_as_root = true
data_path = "${project.build.directory}/prosody"
certificates = "${project.build.directory}/prosody"
interfaces = { "127.0.0.1" }
c2s_ports = { 5335 }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
authentication = "internal_plain"
storage = "memory"
modules_enabled = { "roster"; "saslauth"; "register"; "disco"; "ping" }
log = { { levels = { min = "warn" }, to = "console" } }
VirtualHost "push.service.example"
